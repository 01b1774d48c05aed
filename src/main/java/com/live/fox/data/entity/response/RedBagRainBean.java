package com.live.fox.data.entity.response;

public class RedBagRainBean {
}
