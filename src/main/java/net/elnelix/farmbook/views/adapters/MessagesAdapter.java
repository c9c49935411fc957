/*
 * Message rows show both the title and the content. A message whose content is null has its text
 * line hidden by RowAdapter's null check.
 */
package net.elnelix.farmbook.views.adapters;

import android.content.Context;

import net.elnelix.farmbook.models.MessageAgro;

import java.util.List;

public class MessagesAdapter extends RowAdapter<MessageAgro> {

    public MessagesAdapter(Context context, List<MessageAgro> messages) {
        super(context, messages);
    }

    @Override
    String getTitle(MessageAgro message) {
        return message.getTitre();
    }

    @Override
    String getText(MessageAgro message) {
        return message.getContenu();
    }
}
