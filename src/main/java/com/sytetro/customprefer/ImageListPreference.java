package com.sytetro.customprefer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.sytetro.aquarium.fish.R;

/**
 * Create your own preference extending ListPreference.
 * Последний атрибут из стиля ImageListPreference указывает на массив
 * путей к картинкам, из которых берутся идентификаторы ресурсов.
 */
public class ImageListPreference extends ListPreference {

    /**
     * One drawable id per entry of the string array named by the style's last attribute, in the
     * same order.
     */
    private int[] resourceIds = null;

    public ImageListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
      
        //typed array takes the attribute Ids defined in XML 
       TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
       
       // attribute typedArray.getIndexCount()-1 ; is custom
       final String[] bubResources = context.getResources().getStringArray(typedArray.getResourceId(typedArray.getIndexCount()-1, -1));
       resourceIds = new int[bubResources.length];
       for (int i = 0; i < bubResources.length; i++) {
           // Each path keeps the text between its first '/' and last '.', e.g.
           // "res/drawable/pic.png" gives "drawable/pic". A path without a '.' throws here.
           // getIdentifier returns 0 when no resource matches.
           resourceIds[i] = context.getResources().getIdentifier(bubResources[i].substring(bubResources[i].indexOf('/')+1, bubResources[i].lastIndexOf('.')), null, context.getPackageName());
       }
       
       // Recycled only after the last read from typedArray.
       typedArray.recycle();
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // "1" is used when nothing is saved yet. A value not among the entry values gives -1.
        final int index = findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
        final ImageArrayAdapter imageAdapter = new ImageArrayAdapter(getContext(), R.layout.listitem, getEntries(), resourceIds, index);
        // The custom adapter goes on the builder before super runs, and this preference receives
        // the item clicks.
        builder.setAdapter(imageAdapter, this);
        super.onPrepareDialogBuilder(builder);
    }
}
