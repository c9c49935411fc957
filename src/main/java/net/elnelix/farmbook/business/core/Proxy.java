/*
 * Client for the farm API: each method calls one endpoint through a Retrofit service, reads the
 * body as a string, parses it with Gson into its response type and logs the raw JSON. Every
 * instance builds its own adapter, whose interceptor adds headers to each request and whose full
 * logging goes to logcat. No method throws: a failed call or parse leaves the empty response
 * object built first.
 */
package net.elnelix.farmbook.business.core;

import android.util.Log;

import com.google.gson.Gson;

import dev.yvessoro_toolkit.Utility.Utilities;

import net.elnelix.farmbook.business.interfaces.IProxy;
import net.elnelix.farmbook.models.ResponseAlertes;
import net.elnelix.farmbook.models.ResponseMessage;
import net.elnelix.farmbook.models.ResponseMessageAgro;
import net.elnelix.farmbook.models.ResponseSpeculation;
import net.elnelix.farmbook.models.ResponseUser;
import net.elnelix.farmbook.service.Service;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class Proxy implements IProxy {
    Gson gson = new Gson();
    RequestInterceptor requestInterceptor = (RequestInterceptor.RequestFacade request) -> {
        // Runs before each request, so every endpoint asks for French text and a JSON reply.
        request.addHeader("Accept-Language", "fr-FR,fr");
        request.addHeader("Accept", "application/json");
    };

    RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint(System.getProperty("farmbook.api.url", "https://api.example/farmbook/api/v1"))
            .setRequestInterceptor(requestInterceptor)
            .setLogLevel(RestAdapter.LogLevel.FULL).setLog(new RestAdapter.Log() {
                public void log(String msg) {
                    android.util.Log.i("Proxy", msg);
                }
            })
            .build();

    /**
     * Created from the adapter during construction, so field order matters: the interceptor and
     * adapter must be initialised above this line.
     */
    Service service = restAdapter.create(Service.class);


    @Override
    public ResponseUser Login(String phone)
    {
        ResponseUser result = new ResponseUser();
        String response = null;
        try
        {
            // If the call or reading the body throws, the catch leaves result as the empty
            // ResponseUser and response as null, which the log line then prints.
            response =  Utilities.getBodyString(service.Login(phone));
            // Gson returns null for a null or empty string, so result can still be null here
            // without any exception.
            result = gson.fromJson(response,ResponseUser.class);
        }
        catch (Exception e){  }
        Log.i("response","Login response json--------------->" + response);
        return result;
    }

    @Override
    public ResponseMessage SetCode(String phone,int code)
    {
        ResponseMessage result = new ResponseMessage();
        String response = null;
        try
        {
            response =  Utilities.getBodyString(service.SetCode(phone,code));
            result = gson.fromJson(response,ResponseMessage.class);
        }
        catch (Exception e){ }
        Log.i("response","SetCode response json--------------->" + response);
        return result;

    }

    @Override
    public ResponseSpeculation GetSpeculations(String phone){
        ResponseSpeculation result = new ResponseSpeculation();
        String response = null;
        try
        {
            // Same pattern as Login: on failure the caller gets the empty ResponseSpeculation
            // rather than an exception.
            response =  Utilities.getBodyString(service.GetSpeculations(phone));
            result = gson.fromJson(response,ResponseSpeculation.class);
        }
        catch (Exception e){  }
        Log.i("response","GetSpeculations response json--------------->" + response);
        return result;
    }

    @Override
    public ResponseMessageAgro GetMessages(String phone) {
        ResponseMessageAgro result = new ResponseMessageAgro();
        String response = null;
        try
        {
            response =  Utilities.getBodyString(service.GetMessages(phone));
            result = gson.fromJson(response,ResponseMessageAgro.class);
        }
        catch (Exception e){  }
        Log.i("response","GetMessages response json--------------->" + response);
        return result;
    }

    @Override
    public ResponseAlertes GetAlertes(String phone) {
        ResponseAlertes result = new ResponseAlertes();
        String response = null;
        try
        {
            response =  Utilities.getBodyString(service.GetAlertes(phone));
            result = gson.fromJson(response,ResponseAlertes.class);
        }
        catch (Exception e){  }
        Log.i("response","GetAlertes response json--------------->" + response);
        return result;
    }

}
