/*
 * Holds one message or alert for the farmer; MessagesAdapter shows the title and the content on
 * each row.
 */
package net.elnelix.farmbook.models;

/**
 * Un message ou une alerte envoyé au fermier : son titre et son texte.
 */
public class MessageAgro {

    private String titre;

    private String contenu;

    public String getTitre() {
        return titre;
    }

    public String getContenu() {
        return contenu;
    }
}
