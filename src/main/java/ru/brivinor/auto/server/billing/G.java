/*
 * Builds in-app product id strings for coin packs and for the ads product from one fixed prefix.
 */
package ru.brivinor.auto.server.billing;

public abstract class G {

    /**
     * For example, count 100 gives "ru.brivinor.ussrprice.100coins".
     */
    public static final String getProductIdCoins(int count){
        return "ru.brivinor.ussrprice." + count + "coins";
    }
    public static String getAds(){
        return "ru.brivinor.ussrprice.ads";
    }
}
