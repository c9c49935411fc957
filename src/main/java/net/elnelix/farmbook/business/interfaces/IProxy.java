/*
 * Declares the calls the app makes to the FarmBook API. Each call takes the farmer's phone number
 * and returns a response that carries ResponseMessage's error flag and message plus the data of
 * that call.
 */
package net.elnelix.farmbook.business.interfaces;

import net.elnelix.farmbook.models.ResponseAlertes;
import net.elnelix.farmbook.models.ResponseMessage;
import net.elnelix.farmbook.models.ResponseMessageAgro;
import net.elnelix.farmbook.models.ResponseSpeculation;
import net.elnelix.farmbook.models.ResponseUser;

/**
 * Les appels de l'application à l'API FarmBook.
 */
public interface IProxy {

    ResponseUser Login(String phone);

    ResponseMessage SetCode(String phone, int code);

    ResponseSpeculation GetSpeculations(String phone);

    ResponseMessageAgro GetMessages(String phone);

    ResponseAlertes GetAlertes(String phone);
}
