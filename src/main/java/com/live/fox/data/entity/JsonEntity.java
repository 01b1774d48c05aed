/*
 * Wraps one list of config domain strings, with a getter and no setter.
 */
package com.live.fox.data.entity;

import java.util.List;

public class JsonEntity {
    private List<String> configDomains;

    public List<String> getConfigDomains() {
        return configDomains;
    }
}
