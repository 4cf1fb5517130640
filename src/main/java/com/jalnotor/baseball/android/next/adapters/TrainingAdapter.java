/*
 * Supplies training options to a list-style widget: each row shows the option's text from the
 * given array and an icon picked by its index. Rows are recycled through convertView, and a holder
 * kept in the view's tag saves repeating the view lookups.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.R;

public class TrainingAdapter extends BaseAdapter {

    LayoutInflater inflater;
    String[] trainings;

    public TrainingAdapter(Context context, String[] trainings) {
        inflater = LayoutInflater.from(context);
        this.trainings = trainings;
    }
    @Override
    public int getCount() {
        return trainings.length;
    }

    @Override
    public String getItem(int position) {
        return trainings[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the array order is
        // unchanged.
        return position;
    }

    private class ViewHolder {
        TextView trainingName;
        ImageView trainingImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View resultView = convertView;

        // A fresh row gets its holder stored as the tag. A recycled row reuses that tag, so every
        // convertView passed here must have been built by this adapter.
        if (convertView == null) {
            holder = new ViewHolder();
            resultView = inflater.inflate(R.layout.item_training, null);
            holder.trainingImage = (ImageView) resultView.findViewById(R.id.trainingImage);
            holder.trainingName = (TextView) resultView.findViewById(R.id.trainingName);

            resultView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String training = getItem(position);
        holder.trainingName.setText(training);
        holder.trainingImage.setImageResource(getTrainingImageFromIndex(position));

        return resultView;
    }

    /**
     * Indices 0 to 3 have their own icons; index 4 onward shares the generic training icon.
     */
    @DrawableRes
    private int getTrainingImageFromIndex(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_training_spa;
            case 1:
                return R.drawable.ic_training_day_off;
            case 2:
                return R.drawable.ic_training_intense;
            case 3:
                return R.drawable.ic_training_bootcamp;
            default:
                return R.drawable.ic_training;

        }
    }
}
