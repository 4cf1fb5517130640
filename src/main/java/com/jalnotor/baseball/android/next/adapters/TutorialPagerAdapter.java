/*
 * Feeds a ViewPager with tutorial pages. Each page takes a title and a content string from two
 * string arrays by position, plus an image chosen by position. Pages are inflated and added to the
 * container on demand and removed when the pager destroys them.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.baseball.android.next.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TutorialPagerAdapter extends PagerAdapter {
    /**
     * Fixed page count. Both string arrays need at least this many entries, or instantiateItem
     * fails with an index error.
     */
    public static final int PAGES_COUNT = 5;
    private LayoutInflater inflater;
    private String[] titles;
    private String[] contents;

    public TutorialPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.titles = context.getResources().getStringArray(R.array.tutorial_titles);
        this.contents = context.getResources().getStringArray(R.array.tutorial_content);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view itself is returned as the key object, which isViewFromObject compares by
        // identity.
        View view = inflater.inflate(R.layout.view_tutorial, null);
        TextView title = (TextView) view.findViewById(R.id.tutorialTitle);
        TextView content = (TextView) view.findViewById(R.id.tutorialContent);
        ImageView picture = (ImageView) view.findViewById(R.id.tutorialImage);

        title.setText(titles[position]);
        content.setText(contents[position]);
        picture.setImageResource(getTutorialImage(position));
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    /**
     * Positions 1 to 4 map to images two to five. Position 0 and any position past 4 fall to the
     * first image.
     */
    private int getTutorialImage(int position) {
        if (position == 1) {
            return R.drawable.tutorial2;
        } else if (position == 2) {
            return R.drawable.tutorial3;
        } else if (position == 3) {
            return R.drawable.tutorial4;
        } else if (position == 4) {
            return R.drawable.tutorial5;
        } else {
            return R.drawable.tutorial1;
        }
    }

    @Override
    public int getCount() {
        return PAGES_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Each callback body is empty, so a load delivered to this target changes nothing on screen.
     */
    private final Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };




}
