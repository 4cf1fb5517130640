/*
 * Parses the bundled data/billy.json asset into a BillyData that subclasses read; loadBillyData
 * must run first.
 */
package com.jalnotor.cyengine.billy;

import android.content.Context;

import com.jalnotor.cyengine.tools.Strings;
import com.google.gson.Gson;

import java.io.IOException;

public abstract class BillyEngine {

    protected BillyData billyData;

    public void loadBillyData(Context context){
        try {
            String json = Strings.getStringFromAssets(context,"data/billy.json");
            Gson gson = new Gson();
            billyData = gson.fromJson(json, BillyData.class);
        } catch (IOException e) {
            // On a read failure billyData keeps its earlier value, null if never loaded.
            e.printStackTrace();
        }
    }

}
