package com.sytetro.customprefer;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sytetro.aquarium.fish.R;

/**
 * Создаем свои предпочтения, чтоб  это определение Seek
 */

public class SeekPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
   
    /**
     * PREFERENCE_NS - пространство имен, откуда берутся собственные атрибуты этой настройки.
     */
    private static final String PREFERENCE_NS = "http://com.sytetro.aquarium.fish";
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Suffix appended after the min, max and current numbers.
     */
    private String mSimvol = "";
    /**
     * Shown in the custom layout, since the standard title view is not returned.
     */
    private String mTitle = "";
  
    /**
     * переменные, идентифтцирующие границы расположения
     * ползунка на SeekBar
     */
    private int mMaxValue;  // макс. значение
    private int mMinValue;  // мин. значение
    private int mDefaultValue;  // умолчаельное значение
    private int mCurrentValue;  // текущее значение

    private SeekBar mSeekBar;

    private TextView mValueText; // видимый view при работе
    Context context;
    
    
    /**
     * позвольает инфлейтеру использовать пользовательский стиль
     * (применяется в констукции вызова)
     * @param context
     * @param attrs
     *
     */
    public SeekPreference(Context context, AttributeSet attrs) { 
        super(context, attrs); 
        
        // Must be set before initPreference, because getAttributeStringValue reads resources
        // through it.
        this.context=context;
        initPreference(attrs);
    } 
    
    public SeekPreference(Context context, AttributeSet attrs, int defStyle) { 
        super(context, attrs, defStyle); 
        
        this.context=context;
        initPreference(attrs);
    } 
    
    /**
     * Вытаскем из файла preferences, значения, которые потом вносим 
     * в локальные переменные. Чтобы затем использовать их, как удобно
     * @param attrs
     */
    private void initPreference(AttributeSet attrs) {
        
        // Missing attributes fall back to min 0, max 100 and default 50.
        mMinValue   = attrs.getAttributeIntValue(PREFERENCE_NS, "minValue", 0);
        mMaxValue   = attrs.getAttributeIntValue(PREFERENCE_NS, "maxValue", 100);
        mDefaultValue = attrs.getAttributeIntValue(ANDROID_NS, "defaultValue", 50);
       mTitle    = getAttributeStringValue(attrs, ANDROID_NS, "title", "");
    }
    
    private String getAttributeStringValue(AttributeSet attrs,
			String namespace, String attribute, String defaultValue) {

				String value;
		
				// A reference such as @string/x resolves to localized text. A literal attribute
				// gives id 0, getString throws, and the raw attribute text is used instead.
				try {//Try to get localized resource value
					value = context.getResources().getString(
							attrs.getAttributeResourceValue(namespace, attribute, 0));
				} catch (Exception e) {
					//Otherwise get plain string value
					value = attrs.getAttributeValue(namespace, attribute);
				}
		
				// The attribute is absent altogether.
				if (value == null) {
					value = defaultValue;
				}
		
				return value;
			}
    
 
    /**
     * The XML summary is a format pattern that receives the stored int. A missing summary makes
     * toString() throw.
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
        // The standard view is built but not returned; only the layout inflated below is shown.
        super.onCreateView(parent);  //Этот вид из XML-файла
        
        // инициализируем умолчательное значение
        mCurrentValue  = getPersistedInt(mDefaultValue);
        
        // создаем разметку для seekPreference
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = li.inflate(R.layout.seekpreference, null);
        /*
         * Общее название
         */
        ((TextView)view.findViewById(R.id.seek_title)).setText(mTitle);
        /*
      * минимальное значение с знаком, в xml-файле
      */
        ((TextView)view.findViewById(R.id.min_value)).setText(Integer.toString(mMinValue)+mSimvol);
        /*
         * максимальное значение с знаком, в xml-файле
         */
	    ((TextView)view.findViewById(R.id.max_value)).setText(Integer.toString(mMaxValue)+mSimvol);
	    // параметры seekbar
        mSeekBar = view.findViewById(R.id.seek_bar);
        mSeekBar.setProgressDrawable(context.getApplicationContext()
 			       .getResources().getDrawable(R.xml.seekbar_minato));
        // The bar counts offsets from mMinValue: with min 10 and max 60, the bar max is 50.
        mSeekBar.setMax(mMaxValue - mMinValue);
        mSeekBar.setProgress(mCurrentValue - mMinValue);
        mSeekBar.setOnSeekBarChangeListener(this);
 
       	mValueText = view.findViewById(R.id.current_value);
       	mValueText.setText(Integer.toString(mCurrentValue)+mSimvol);
        return view; 
    } 

    @Override 
    public void onBindView(View view) { 
        super.onBindView(view); 
    } 
    /**
     * включает или отключает настройку вместе с ползунком
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // mSeekBar exists only after onCreateView; a view created later takes the state when
        // bound.
        if (mSeekBar != null) mSeekBar.setEnabled(enabled);
    }
    
    /**
     * используется для того, когда ползунок находитс яв активном состоянии
     */
	@Override
	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
		 // Converts the offset back to an absolute value: progress 25 with min 10 gives 35.
		 mCurrentValue = value + mMinValue;
		 mValueText.setText(Integer.toString(mCurrentValue) + mSimvol);
		
	}
	
	/**
	 * будет вызываться, когда начинаем тянуть ползунок
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

    /**
     * будет вызываться, когда отпускаем ползунок
     * на новой позиции
     */
	@Override
	public void onStopTrackingTouch(SeekBar seek) {
		//Если значение подлежит сохранению
		if (shouldPersist()) {
			// Saved only when the thumb is released; dragging changes only the text.
			persistInt(mCurrentValue);
		}
		
		//Информируем о сделанных изменениях.
		notifyChanged();
		
	}

}
