/*
 * Holds one word pair with its id and an optional int flag, through plain getters and setters.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

/**
 * One dictionary row: the Bangla word (the table's word column), the English word (its meaning
 * column) and the row id.
 */
public class EnglishBangla {
    String banglaWord,englishWord,id;

    /**
     * Stays 0 unless the four-argument constructor or setFlag sets it, because the other
     * constructors leave it at the int default.
     */
    int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public EnglishBangla(String banglaWord, String englishWord, String id, int flag) {
        this.banglaWord = banglaWord;
        this.englishWord = englishWord;
        this.id = id;
        this.flag=flag;
    }

    public EnglishBangla(String banglaWord, String englishWord, String id) {
        this.banglaWord = banglaWord;
        this.englishWord = englishWord;
        this.id = id;
    }

    /**
     * Leaves all three strings null and flag at 0 until the setters fill them.
     */
    public EnglishBangla(){

    }
    public String getBanglaWord() {
        return banglaWord;
    }

    public void setBanglaWord(String banglaWord) {
        this.banglaWord = banglaWord;
    }

    public String getEnglishWord() {
        return englishWord;
    }

    public void setEnglishWord(String englishWord) {
        this.englishWord = englishWord;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
