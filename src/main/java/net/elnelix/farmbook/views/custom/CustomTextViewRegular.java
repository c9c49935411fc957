/*
 * Text view that draws with the app's regular font from the assets. The font is set after the
 * superclass has applied the XML attributes, so it replaces any typeface given in the layout.
 */
package net.elnelix.farmbook.views.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import net.elnelix.farmbook.business.core.ApplicationFontsOverride;

/**
 * Texte dans la police normale de l'application.
 */
public class CustomTextViewRegular extends AppCompatTextView {

    public CustomTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), ApplicationFontsOverride.REGULAR_FONT));
    }
}
