/*
 * Each call returns a new empty ArrayList; the argument is cast to String, which fails for any
 * other type.
 */
package app.transport;

import fm.lanvozo.Client;

import java.util.ArrayList;

public class ClientListFactory implements Callback2 {

    public ClientListFactory(Client client) {

    }

    @Override
    public Object invoke(Object val) {
        String clientId = (String) val;
        return new ArrayList();
    }
}
