/*
 * Turns an annotated interface into a working client. create checks that it is given an interface,
 * and buildRpcCalls reads each method's @RPC path, return type, parameter annotations and
 * @RPCSession into an RpcCall table. A dynamic proxy then routes every call through that table. At
 * call time handleRpcCall drops null optional arguments, takes headers from the RequestManager,
 * and sends a registered or an unregistered request. It returns the resulting Single, or a
 * Completable wrapped around it. The event id given at construction is the default event header
 * for registered calls.
 */
package com.brivivel.android.app.providers.retroapi;

import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.providers.retroapi.management.RequestManager;
import com.brivivel.android.app.providers.retroapi.management.session.DefaultSessionUpdater;
import com.brivivel.android.app.providers.retroapi.management.session.SessionUpdater;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.brivivel.android.app.rpc.RpcRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class Rpcfit {

    public Rpcfit(@EventId String eventId, RequestManager rm) {
        this.currentEventId = eventId;
        this.requestManager = rm;
    }

    private final String currentEventId;
    private final RequestManager requestManager;

    private <T> HashMap<Method, RpcCall> buildRpcCalls(Class<T> clazz) {
        HashMap<Method, RpcCall> calls = new HashMap<>();
        for (Method method : clazz.getMethods()) {

            RPC rpc = method.getAnnotation(RPC.class);
            if (rpc == null) {
                // error always throws, so the rpc.value() call below never runs on a null
                // annotation.
                error(String.format("Method %s in interface %s must be annotated with %s", method, clazz, RPC.class));
            }

            String path = rpc.value();

            Class<?> returnType = method.getReturnType();
            Type resultType;
            if(returnType.equals(Single.class)) {
                // For Single<List<Attendee>>, the first actual type argument is List<Attendee>,
                // and that becomes the type the response is read as.
                ParameterizedType singleType = (ParameterizedType) method.getGenericReturnType();
                resultType = singleType.getActualTypeArguments()[0];
            } else if(returnType.equals(Completable.class)) {
                // A null result type is the marker RpcCall uses to mean the method returns
                // Completable.
                resultType = null;
            } else {
                error("Every call should return Single or Completable");
                resultType = null;
            }

            Annotation[][] paramAnnotations = method.getParameterAnnotations();
            SessionPolicy session = new SessionPolicy(method.getAnnotation(RPCSession.class));
            calls.put(method, new RpcCall(path, session, paramAnnotations, resultType));
        }

        return calls;
    }

    private <T> T createImplementationInstance(
            Class<T> clazz,
            final HashMap<
                    Method,
                    RpcCall
            > rpcCalls
    ) {
        return (T) Proxy.newProxyInstance(
                clazz.getClassLoader(),
                new Class<?>[]{clazz},
                (proxy, method, args) -> {
                    // Object methods called on the proxy have no entry in the table and are
                    // answered here.
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals": return proxy == args[0];
                            case "hashCode": return System.identityHashCode(proxy);
                            default: return clazz.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                        }
                    }
                    final RpcCall call = rpcCalls.get(method);
                    return handleRpcCall(call, args);
                }
        );
    }

    private List<Object> createRpcParams(RpcCall call, Object[] argsArray) {
        ArrayList<Object> args = new ArrayList<>();

        for(int i = 0 ; i < argsArray.length ; i++) {
            if(!call.hasParameterAnnotation(i, RPCOptional.class) || argsArray[i] != null) {
                args.add(argsArray[i]);
            }
        }

        return args;
    }

    private void error(String message) {
        throw new IllegalArgumentException(message);
    }

    private Object handleRpcCall(RpcCall call, Object[] argsArray) {
        // A proxied method with no parameters receives a null argument array, so the empty list
        // stands in for it.
        List<Object> args = Collections.emptyList();
        if (argsArray != null) {
            args = createRpcParams(call, argsArray);
        }

        Single<?> s;
        // Methods without @RPCSession count as registered; see SessionPolicy.
        if(call.session.registered) {
            s = registeredRequest(call, args);
        } else {
            s = unregisteredRequest(call, args);
        }

        if(call.returnsSingle) {
            return s;
        } else {
            Objects.requireNonNull(s, "single is null");
            // The Completable completes when the Single succeeds and discards its value, so the
            // server result of a Completable method is never read.
            return new CompletableFromSingle<>(s);
        }
    }

    private <T> Single<T> registeredRequest(final RpcCall call, List<Object> args) {
        RpcHeaders.Builder headersBuilder = requestManager.headersBuilder();

        RpcRequest request;
        // For an event-scoped call, the first argument moves out of the parameters and into the
        // event header. checkoutEvent("e1") sends header e1 with an empty parameter list, and
        // joinEvent("e1", "x") sends e1 with parameters ["x"]. Every other registered call carries
        // the event id injected at construction.
        if (call.eventScoped) {
            headersBuilder.event((String) args.get(0));
            request = new RpcRequest(call.path, args.subList(1, args.size()));
        } else {
            headersBuilder.event(currentEventId);
            request = new RpcRequest(call.path, args);
        }

        return requestManager.registeredRequest(
                request,
                call.session.sessionUpdater,
                headersBuilder.build(),
                call.resultType
        );
    }

    private <T> Single<T> unregisteredRequest(RpcCall call, List<Object> args) {
        RpcHeaders.Builder headersBuilder = requestManager.headersBuilder();

        RpcRequest request = new RpcRequest(call.path, args);

        return requestManager.unregisteredRequest(request, call.session.sessionUpdater, headersBuilder.build(), call.resultType);
    }

    /**
     * Builds the call table eagerly, so every annotation problem in the interface surfaces here as
     * IllegalArgumentException. Each call builds a new table and a new proxy.
     */
    public <T> T create(Class<T> clazz) {

        if (!clazz.isInterface()) {
            throw new IllegalArgumentException("Parameter clazz has to represent an interface type");
        }

        HashMap<Method, RpcCall> calls = buildRpcCalls(clazz);

        return createImplementationInstance(clazz, calls);
    }

    public static class SessionPolicy {
        public final boolean registered;
        public final SessionUpdater sessionUpdater;
        public SessionPolicy(RPCSession session) {
            if(session == null) {
                registered = true;
                sessionUpdater = new DefaultSessionUpdater();
            } else {
                registered = session.value();
                try {
                    // The updater class needs an accessible no-argument constructor. Any
                    // reflective failure is rethrown as IllegalArgumentException naming the class.
                    sessionUpdater  = session.sessionUpdater().newInstance();
                } catch (Exception e) {
                    throw new IllegalArgumentException("Unable to instatiate class: " + session.sessionUpdater(), e);
                }
            }
        }
    }

    /**
     * Holds what is needed to dispatch one interface method; it is built once in buildRpcCalls and
     * read on every call.
     */
    public static class RpcCall {
        public final String path;

        public final Type resultType;
        public final boolean returnsSingle;
        public final Annotation[][] parameterAnnotations;
        public final SessionPolicy session;
        public final boolean eventScoped;

        public RpcCall(String path, SessionPolicy session, Annotation[][] parameterAnnotations, Type resultType) {
            this.path = path;
            this.session = session;
            this.returnsSingle = (resultType != null);
            // A Completable method still passes Object.class to the RequestManager as its result
            // type.
            this.resultType = (returnsSingle) ? resultType : Object.class;
            this.parameterAnnotations = parameterAnnotations;
            // Only the first parameter is checked, so @RPCEvent on any later parameter has no
            // effect.
            this.eventScoped = hasParameterAnnotation(0, RPCEvent.class);
        }

        /**
         * Returns true when the parameter at index param carries an annotation of the given class.
         * A method with no parameters gives false for any index; otherwise the index must be below
         * the parameter count.
         */
        public final boolean hasParameterAnnotation(int param, Class<? extends Annotation> annotationClass) {
            if(parameterAnnotations.length > 0) {
                Annotation[] annotations = parameterAnnotations[param];
                for(int i = 0  ; i < annotations.length ; i ++) {
                    if(annotationClass.isInstance(annotations[i])) {
                        return annotations[i] != null;
                    }
                }
            }

            return false;
        }
    }
    
}
