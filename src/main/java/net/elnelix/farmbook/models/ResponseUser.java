/*
 * Login response: the base error flag and message plus the farmer's id and names. LoginActivity
 * treats an id of 0 or less as no farmer, even when error is false.
 */
package net.elnelix.farmbook.models;

/**
 * Le fermier connecté. Un idfermier à 0 (objet par défaut) ne désigne aucun fermier.
 */
public class ResponseUser extends ResponseMessage {

    private int idfermier;

    private String nom;

    private String prenom;

    public int getIdfermier() {
        return idfermier;
    }

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }
}
