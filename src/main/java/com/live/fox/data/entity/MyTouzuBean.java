package com.live.fox.data.entity;

/** The same record as BetResult, under the name the bet-history callers use. */
public class MyTouzuBean extends BetResult {
}
