/*
 * A crop followed for the farmer. Its label titles its row in SpeculationsAdapter, and its
 * itinerary list, empty rather than null by default, feeds ItineraireActivity once the crop is
 * selected.
 */
package net.elnelix.farmbook.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Une culture suivie pour le fermier, avec ses itinéraires techniques.
 */
public class Speculation {

    private String libelle;

    private List<Itineraire> itineraire = new ArrayList<>();

    public String getLibelle() {
        return libelle;
    }

    public List<Itineraire> getItineraire() {
        return itineraire;
    }
}
