/*
 * Holds one technical itinerary: the title shown in the list of itineraries and the full text
 * shown on its detail screen.
 */
package net.elnelix.farmbook.models;

/**
 * Un itinéraire technique : son titre et son texte.
 */
public class Itineraire {

    private String titre;

    private String contenu;

    public String getTitre() {
        return titre;
    }

    public String getContenu() {
        return contenu;
    }
}
