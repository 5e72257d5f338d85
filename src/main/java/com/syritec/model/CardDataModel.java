/*
 * Plain holder for a card's number, data key, date and type. It has no Gson annotations, so it is
 * filled through its setters. toString writes all four fields, including the number and data key.
 */
package com.syritec.model;

public class CardDataModel {
    private String cardNumber;
    private String dataKey;
    private String cardDate;
    private String cardType;


    public String getCardDate() {
        return cardDate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setCardDate(String cardDate) {
        this.cardDate = cardDate;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDataKey(String  dataKey) {
        this.dataKey = dataKey;
    }

    /**
     * Each value is wrapped in single quotes. A null field prints as the text null, for example
     * cardDate='null'.
     */
    @Override
    public String toString() {
        return "CardDataModel{" +
                "cardNumber='" + cardNumber + '\'' +
                ", dataKey='" + dataKey + '\'' +
                ", cardDate='" + cardDate + '\'' +
                ", cardType='" + cardType + '\'' +
                '}';
    }
}
