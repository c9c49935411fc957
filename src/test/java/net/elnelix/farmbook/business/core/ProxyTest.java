/*
 * Exercises Proxy's calls end to end against the api server exposed by the test base. Each test
 * builds a fresh Proxy, makes one call and checks either the parsed response or, for SetCode, the
 * codes map that api records on its side. The known FARMER phone and the unknown "0000000000"
 * cover both branches of the phone lookup, and ids "1" and "2" cover a farmer with data and one
 * without. The last test stops api first, so it pins down what Proxy hands back when the HTTP call
 * fails: zeroed, non-error objects and empty lists, with no exception thrown.
 */
package net.elnelix.farmbook.business.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.elnelix.farmbook.AppTestCase;
import net.elnelix.farmbook.models.ResponseMessage;
import net.elnelix.farmbook.models.ResponseSpeculation;
import net.elnelix.farmbook.models.ResponseUser;

import org.junit.Test;

public class ProxyTest extends AppTestCase {

    @Test
    public void loginFindsTheFarmerByPhone() {
        ResponseUser farmer = new Proxy().Login(FARMER);
        assertFalse(farmer.isError());
        assertEquals(1, farmer.getIdfermier());
        assertEquals("Kouassi", farmer.getNom());
        assertEquals("Yao", farmer.getPrenom());

        // An unknown phone comes back flagged as an error with the server's message, and the id is
        // left at its default of 0.
        ResponseUser unknown = new Proxy().Login("0000000000");
        assertTrue(unknown.isError());
        assertEquals(0, unknown.getIdfermier());
        assertEquals("Aucun fermier n'est enregistré avec ce numéro de téléphone", unknown.getMessage());
    }

    @Test
    public void setCodeKeepsTheCodeOfAKnownPhoneOnly() {
        assertFalse(new Proxy().SetCode(FARMER, 4321).isError());
        // The value is read from the server's own record, so this proves the code crossed the wire
        // as 4321, not only that the call returned.
        assertEquals(Integer.valueOf(4321), api.codes.get(FARMER));

        assertTrue(new Proxy().SetCode("0000000000", 1234).isError());
        assertNull(api.codes.get("0000000000"));
    }

    @Test
    public void listsAnswerForTheFarmerAsked() {
        ResponseSpeculation speculations = new Proxy().GetSpeculations("1");
        assertEquals(2, speculations.getSpeculations().size());
        assertEquals("Maïs", speculations.getSpeculations().get(0).getLibelle());
        // Index 1 is the second step of the Maïs itinerary, the same row ItineraireActivityTest
        // taps; the empty itinerary of the second crop is what makes that screen show its dialog.
        assertEquals("Semis", speculations.getSpeculations().get(0).getItineraire().get(1).getTitre());
        assertEquals(0, speculations.getSpeculations().get(1).getItineraire().size());
        assertEquals("Formation", new Proxy().GetMessages("1").getMessages().get(1).getTitre());
        assertEquals(1, new Proxy().GetAlertes("1").getAlertes().size());

        // A farmer with no entries gets empty lists, not null, so callers can call size() without
        // a check.
        assertEquals(0, new Proxy().GetSpeculations("2").getSpeculations().size());
        assertEquals(0, new Proxy().GetMessages("2").getMessages().size());
        assertEquals(0, new Proxy().GetAlertes("2").getAlertes().size());
    }

    @Test
    public void aFailedCallGivesTheDefaultObject() {
        api.stop();
        ResponseUser user = new Proxy().Login(FARMER);
        assertEquals(0, user.getIdfermier());
        // A failed call is not flagged as an error; it is only recognisable by the default id of 0
        // and the null message.
        assertFalse(user.isError());
        ResponseMessage code = new Proxy().SetCode(FARMER, 1);
        assertNull(code.getMessage());
        assertEquals(0, new Proxy().GetSpeculations("1").getSpeculations().size());
    }
}
