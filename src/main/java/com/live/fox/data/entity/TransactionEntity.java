/*
 * Transaction history: income and expenditure totals plus a list of CenterUserAssetsPlus records,
 * each with a trn string, a goldCoin amount and a gmtCreate time. Only the nested record is
 * Serializable, so single records can be passed on but the outer bean cannot go through Java
 * serialization.
 */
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
        private String trn;
        private double goldCoin;
        private long gmtCreate;

        public String getTrn() {
            return trn;
        }

        public double getGoldCoin() {
            return goldCoin;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }
    }
}
