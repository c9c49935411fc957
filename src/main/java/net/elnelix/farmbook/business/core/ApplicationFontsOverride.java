/*
 * Loads the app's regular font from its assets and writes it by reflection into one of Typeface's
 * static fields, so that views asking for that system typeface draw with the app font instead. A
 * missing or inaccessible field is only logged, and the field keeps its previous value.
 */
package net.elnelix.farmbook.business.core;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Remplace une police statique de Typeface (MONOSPACE, SERIF...) par la police de l'application, pour
 * que les textes qui utilisent ce nom de police l'affichent.
 */
public final class ApplicationFontsOverride {

    public static final String REGULAR_FONT = "fonts/regular.ttf";

    public static final String BOLD_FONT = "fonts/bold.ttf";

    private ApplicationFontsOverride() {
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName) {
        Typeface regular = Typeface.createFromAsset(context.getAssets(), REGULAR_FONT);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            // The receiver is null because the field is static, so the value is shared by every
            // later read of that Typeface constant.
            field.set(null, regular);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            ApplicationLog.e("Police " + staticTypefaceFieldName + " non remplacée", e);
        }
    }
}
