package com.sytetro.customprefer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sytetro.aquarium.fish.R;

/**
 * Создаем свои предпочтения, чтоб
 * это определение ImageSeek.
 */

public class ImageSeekPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
   
    /**
     * PREFERENCE_NS - пространство имен, откуда берутся собственные атрибуты этой настройки.
     */
    private static final String PREFERENCE_NS = "http://com.sytetro.aquarium.fish";
    /**
     * Used only to read android:defaultValue.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  
    /**
     * переменные, идентифтцирующие границы расположения
     * ползунка Изображения на фоне ImageSeekBar
     */
    private int mMaxValue;  // макс. значение
    /**
     * The stored value is absolute, while the bar works in offsets from mMinValue. With min 10,
     * max 60 and value 35, the bar max is 50 and its progress is 25.
     */
    private int mMinValue;  // мин. значение
    private int mDefaultValue;  // умолчаельное значение
    private int mCurrentValue;  // текущее значение
    private Drawable mImageRes; // преобразуемое изображение в Drawable к интерфейсу 

    /**
     *  визуальные объекты ImageView
     *  и ImageSeekBar
     */
    private SeekBar mSeekBar;
    private ImageView mImageView;

    private TextView mValueText; // видимый view при работе
    Context context;
    
    
    /**
     * позвольает инфлейтеру использовать пользовательский стиль
     * (применяется в констукции вызова)
     * @param context
     * @param attrs
     *
     */
    public ImageSeekPreference(Context context, AttributeSet attrs) { 
        super(context, attrs); 
        
        // Must be set before initPreference, which loads the drawable through it.
        this.context=context;
        initPreference(attrs);
    } 
    
    public ImageSeekPreference(Context context, AttributeSet attrs, int defStyle) { 
        super(context, attrs, defStyle); 
        
        this.context=context;
        initPreference(attrs);
    } 
    
    private void initPreference(AttributeSet attrs) {
        	
        	 // Missing attributes fall back to min 0, max 100 and default 50.
        	 mMinValue  = attrs.getAttributeIntValue(PREFERENCE_NS, "imagmin", 0);
             mMaxValue  = attrs.getAttributeIntValue(PREFERENCE_NS, "imagmax", 100);
             mDefaultValue = attrs.getAttributeIntValue(ANDROID_NS, "defaultValue", 50);
             int imageRes = attrs.getAttributeResourceValue(PREFERENCE_NS, "sekpict", R.drawable.main_icon);
             Resources res = context.getResources();
             // Loaded once and shared by every view this preference creates.
             mImageRes = res.getDrawable(imageRes);
    }
    
 
    /**
     * The XML summary is a format pattern that receives the stored int, e.g. "%d" gives "35". A
     * missing summary makes toString() throw.
     */
    @Override 
    public CharSequence getSummary() { 
    	/*
    	 * Важно: Если getPersistedInt возвращает
    	 * отличное от Null значение, то используется сохраненное значение,
    	 * иначе используется defaultInt
    	 */
        return String.format(super.getSummary().toString(), getPersistedInt(mDefaultValue));
    } 

    @Override 
    protected View onCreateView(ViewGroup parent) { 
        // The standard view is built but not returned; only the custom layout below is shown.
        super.onCreateView(parent);  //Этот вид из XML-файла
        
        // инициализируем умолчаельное значение
        mCurrentValue  = getPersistedInt(mDefaultValue);

        // пользовательский вид вместо стандартного
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = li.inflate(R.layout.imageseekpreference, null);
        mSeekBar = view.findViewById(R.id.seekbar_image);
        mSeekBar.setProgressDrawable(context.getApplicationContext()
 			       .getResources().getDrawable(R.xml.seekbar_minato));
        mSeekBar.setMax(mMaxValue - mMinValue);
        // The listener is attached after this call and after mValueText is set, so no progress
        // callback can reach a null text view.
        mSeekBar.setProgress(mCurrentValue - mMinValue);
        mSeekBar.setOnSeekBarChangeListener(this);
 
        mImageView = view.findViewById(R.id.image_seek);
        mImageView.setImageDrawable(mImageRes);
       	mValueText = view.findViewById(R.id.text_image_sek);
       	mValueText.setText(Integer.toString(mCurrentValue));
        return view; 
    } 

    @Override 
    public void onBindView(View view) { 
        super.onBindView(view); 
    } 
    
    /**
     * mSeekBar exists only after onCreateView; a view created later takes the state when bound.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mSeekBar != null) mSeekBar.setEnabled(enabled);
    }
    
	@Override
	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
		 // Converts the offset back to an absolute value: progress 25 with min 10 gives 35.
		 mCurrentValue = value + mMinValue;
		 mValueText.setText(Integer.toString(mCurrentValue));
		
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seek) {
		//Если значение подлежит сохранению
		if (shouldPersist()) {
			// Saved only when the thumb is released; while dragging, only the text changes.
			// notifyChanged then lets the summary show the new value.
			persistInt(mCurrentValue);
		}
		
		//Информируем о сделанных изменениях.
		notifyChanged();
		
	}

}
