/*
 * A draw result with a name, a nickName, an expect string and the numbers as a list of Integer,
 * all getter-only.
 */
package com.live.fox.data.entity;

import java.util.List;

public class TwentyNineBean {
    private String name;
    private String nickName;
    private String expect;
    private List<Integer> resultList;

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getExpect() {
        return expect;
    }

    public List<Integer> getResultList() {
        return resultList;
    }
}
