/*
 * Response of the alerts call: the base error flag and message plus the alert list, which starts
 * empty rather than null.
 */
package net.elnelix.farmbook.models;

import java.util.ArrayList;
import java.util.List;

public class ResponseAlertes extends ResponseMessage {

    private List<MessageAgro> alertes = new ArrayList<>();

    public List<MessageAgro> getAlertes() {
        return alertes;
    }
}
