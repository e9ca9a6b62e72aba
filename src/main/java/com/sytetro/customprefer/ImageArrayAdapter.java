/*
 * Builds one row per label for a dialog list: each call inflates the row layout, shows the picture
 * at that position and the label, and checks only the row whose position equals the index given at
 * construction.
 */
package com.sytetro.customprefer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.sytetro.aquarium.fish.R;

/**
 * Класс-адаптер для ListPreference (созданного вручную),
 * в котором отображается список фоновых картинок
 * в качестве предпочтения в аквариуме.
 */
public class ImageArrayAdapter extends ArrayAdapter<CharSequence> {

    /**
     * индекс выбранного элемента в списке
     */
    private int index;
    
    /**
     * Indexed by list position, so the labels must number at most twelve; position 12 or beyond
     * would throw an index error.
     */
    int[] resImage = {R.drawable.list_backg_0, R.drawable.list_backg_1, R.drawable.list_backg_2,
    	  R.drawable.list_backg_3, R.drawable.list_backg_4, R.drawable.list_backg_5,
    	  R.drawable.list_backg_6, R.drawable.list_backg_7, R.drawable.list_backg_8,
    	  R.drawable.list_backg_9, R.drawable.list_backg_10, R.drawable.list_backg_11
    }; 
    

    private int[] resourceIds;

    public ImageArrayAdapter(Context context, int textViewResourceId, CharSequence[] labels, int[] resourceIds, int index) {
        super(context, textViewResourceId, labels);
        this.index = index;
        this.resourceIds = resourceIds;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The adapter's context must be an Activity, or this cast throws.
        final LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();        
        // The parent is passed only for layout parameters; false keeps the row unattached so the
        // list can add it itself.
        final View listItem = inflater.inflate(R.layout.listitem, parent, false);
        ImageView imageView = listItem.findViewById(R.id.image);
        /*
         * фоновая картинка для этой позиции списка
         */
        imageView.setImageResource(resImage[position]);
        CheckedTextView textView = listItem.findViewById(R.id.check);
        textView.setText(getItem(position));
        // An index of -1 matches no position, so no row is checked.
        if (position == index) textView.setChecked(true);
        return listItem;
    }

}
