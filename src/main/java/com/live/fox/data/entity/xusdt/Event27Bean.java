/*
 * Has no fields or methods; an instance carries nothing but its class.
 */
package com.live.fox.data.entity.xusdt;

public class Event27Bean {
}
