// Stand-in for the host app's account and billing service: nobody here has paid.
package com.jalnoren.plugins.pao;

public class AccountPao {

    public static boolean isPaid() {
        return false;
    }
}
