/*
 * Crop rows show only the crop's label as the title; the text line stays hidden because getText
 * keeps RowAdapter's null default.
 */
package net.elnelix.farmbook.views.adapters;

import android.content.Context;

import net.elnelix.farmbook.models.Speculation;

import java.util.List;

public class SpeculationsAdapter extends RowAdapter<Speculation> {

    public SpeculationsAdapter(Context context, List<Speculation> speculations) {
        super(context, speculations);
    }

    @Override
    String getTitle(Speculation speculation) {
        return speculation.getLibelle();
    }
}
