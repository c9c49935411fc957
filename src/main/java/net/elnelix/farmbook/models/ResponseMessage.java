/*
 * Base of every API response; subclasses add their data. Callers check isError and show
 * getMessage, which can be null.
 */
package net.elnelix.farmbook.models;

/**
 * Réponse de base de l'API : l'indicateur d'erreur et le message du serveur.
 */
public class ResponseMessage {

    private boolean error;

    private String message;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
