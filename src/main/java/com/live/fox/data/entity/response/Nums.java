/*
 * Holds only a public check flag and no other state.
 */
package com.live.fox.data.entity.response;

public class Nums {
    public boolean check;
}
