/*
 * Response of the crops call: the base error flag and message plus the crop list, which starts
 * empty rather than null.
 */
package net.elnelix.farmbook.models;

import java.util.ArrayList;
import java.util.List;

public class ResponseSpeculation extends ResponseMessage {

    private List<Speculation> speculations = new ArrayList<>();

    public List<Speculation> getSpeculations() {
        return speculations;
    }
}
