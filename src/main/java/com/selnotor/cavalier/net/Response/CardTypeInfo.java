/*
 * Card entry pairing a cardName with an int cardIcon.
 */
package com.selnotor.cavalier.net.Response;

public class CardTypeInfo {
   public String cardName;

   public int cardIcon;
}
