package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

public class TransactionEntity {
    private double totalIncome;
    private double totalExpenditure;
    private List<CenterUserAssetsPlus> centerUserAssetsPlusVOS;

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getTotalExpenditure() {
        return totalExpenditure;
    }

    public List<CenterUserAssetsPlus> getCenterUserAssetsPlusVOS() {
        return centerUserAssetsPlusVOS;
    }

    public static class CenterUserAssetsPlus implements Serializable {
    }
}
