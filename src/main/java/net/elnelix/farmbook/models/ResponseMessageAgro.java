/*
 * Response of the messages call: the base error flag and message plus the message list, which
 * starts empty rather than null.
 */
package net.elnelix.farmbook.models;

import java.util.ArrayList;
import java.util.List;

public class ResponseMessageAgro extends ResponseMessage {

    private List<MessageAgro> messages = new ArrayList<>();

    public List<MessageAgro> getMessages() {
        return messages;
    }
}
