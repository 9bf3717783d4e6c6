/*
 * Bridges an OkHttp asynchronous callback to an RxJava Single emitter: a successful response is
 * parsed into the requested type and emitted as the value. Responses that are not successful are
 * classified by status code and body. A 403 mentioning an invalid access code becomes a security
 * error, a 504 becomes a timeout, and anything else is read as a JSON-RPC error object. Transport
 * failures and JSON parse errors are forwarded as they are.
 */
package app.rpc.call;

import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcError;
import com.brivivel.android.app.rpc.SecurityRpcException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class RpcCallback implements Callback {
    public final SingleEmitter emitter;
    public final Type responseType;
    public final String requestName;
    public final Headers headers;

    public final RpcApiClient client;

    public RpcCallback(RpcApiClient client, SingleEmitter emitter,
                Type responseType, String requestName,
                Headers headers) {
        this.client = client;
        this.emitter = emitter;
        this.responseType = responseType;
        this.requestName = requestName;
        this.headers = headers;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Try-with-resources closes the body on every path, including after the success branch
        // parses straight from its source.
        try (ResponseBody body = response.body()) {
            if (response.isSuccessful()) {
                emitter.onSuccess(RpcApiClient.parseResponseFor(client, body.source(), responseType));
            } else {
                final String bodyString = body.string();
                // For example, a 403 whose body contains Invalid Access Code becomes
                // SecurityRpcException, while a 403 with other text falls through to the JSON-RPC
                // error branch.
                if (response.code() == 403 && bodyString.contains("Invalid Access Code")) {
                    // tryOnError returns quietly if the Single was already disposed, instead of
                    // passing the error to the global RxJava handler.
                    emitter.tryOnError(new SecurityRpcException(bodyString, requestName, response.code()));
                } else {
                    if (response.code() == 504) {
                        emitter.tryOnError(new TimeoutException(bodyString));
                    } else {

                        //we've got error response, we need to generate the error message
                        final JsonNode error = RpcApiClient.getMapper(client).readTree(bodyString).path("error");

                        final RpcError rpcError = RpcApiClient.getMapper(client).treeToValue(error, RpcError.class);

                        Timber.d("rpc error: [%s], for request [%s] with headers %s",
                                error, requestName, headers.names().toString());

                        emitter.tryOnError(new JsonRpcException(rpcError, requestName));
                    }
                }
            }
        } catch (JsonProcessingException exception) {
            emitter.tryOnError(exception);
        } catch (IOException exception) {
            emitter.tryOnError(exception);
        }
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        emitter.tryOnError(exception);
    }
}
