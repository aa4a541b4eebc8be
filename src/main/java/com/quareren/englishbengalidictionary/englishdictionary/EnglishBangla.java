package com.quareren.englishbengalidictionary.englishdictionary;

/**
 * DatabaseHelper passes (word, meaning, id) to the constructor, so Pashto holds the word,
 * Transletration the meaning and English the id.
 */
public class EnglishBangla {
    String Pashto,Transletration,English;

    int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public EnglishBangla(String pashto, String transletration, String english, int flag) {
        Pashto = pashto;
        Transletration = transletration;
        English = english;
        this.flag=flag;
    }

    /**
     * flag keeps its default of 0 with this constructor.
     */
    public EnglishBangla(String pashto, String transletration, String english) {
        Pashto = pashto;
        Transletration = transletration;
        English = english;
        this.flag=flag;
    }

    public EnglishBangla(){

    }
    public String getPashto() {
        return Pashto;
    }

    public void setPashto(String pashto) {
        Pashto = pashto;
    }

    public String getTransletration() {
        return Transletration;
    }

    public void setTransletration(String transletration) {
        Transletration = transletration;
    }

    public String getEnglish() {
        return English;
    }

    public void setEnglish(String english) {
        English = english;
    }
}
