/*
 * Holds one person's registration details as plain strings, with a setter and a getter for each
 * field and no checks or conversions. Because the class is Serializable and every field is a
 * String, a whole instance can be passed, for example, as an Intent extra. A new instance starts
 * with every field null, and each field fills in only when its setter is called.
 */
package com.meltetra.bRendimentoAgil.model;

import java.io.Serializable;

public class RegistrationData implements Serializable{

    /**
     * Every field stays null until its setter runs, so getters return null for anything never set.
     */
    private String firstName;
    private String lastName;
    /**
     * Written only by setStreet and read only by getStreet.
     */
    private String street;
    /**
     * Separate from city: setCityCommercial and setCity each write only their own field.
     */
    private String cityCommercial;
    private String addressNumber;
    private String email;
    private String nationality;
    private String cep;
    private String cpf;
    private String nif;
    /**
     * Stored exactly as given; no date format is enforced.
     */
    private String issueDate;
    private String profession;
    private String country;
    private String cellPhone;
    private String rg;
    private String phone;
    private String complement;
    private String neighborhood;
    private String city;
    private String state;
    private String fatherName;
    private String motherName;
    private String birthDate;

    /**
     * The only constructor takes no arguments, so the object is filled entirely through setters.
     */
    public RegistrationData() {
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Writes the single cep field; there is no separate commercial CEP here, whatever the
     * parameter is called.
     */
    public void setCep(String cepCommercial) {
        this.cep = cepCommercial;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    /**
     * The string is kept as passed, so callers decide the date format.
     */
    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setRg(String rg) {
        this.rg = rg;
    }

    /**
     * phone and cellPhone are distinct fields, each set only by its own setter.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Stored as given, with no check against a list of states.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Getters hand back the stored String reference; since Strings are immutable, callers cannot
     * change the field through it.
     */
    public String getStreet() {
        return street;
    }

    public String getCityCommercial() {
        return cityCommercial;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getNationality() {
        return nationality;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCep() {
        return cep;
    }

    /**
     * Returns the CPF exactly as stored, mask included if the caller stored one.
     */
    public String getCpf() {
        return cpf;
    }

    public String getNif() {
        return nif;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getProfession() {
        return profession;
    }

    public String getCountry() {
        return country;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getRg() {
        return rg;
    }

    public String getPhone() {
        return phone;
    }

    public String getComplement() {
        return complement;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Stores into street, the value getStreet returns, whatever the parameter is called.
     */
    public void setStreet(String commercialAddress) {
        this.street = commercialAddress;
    }

    public void setCityCommercial(String cityCommercial) {
        this.cityCommercial = cityCommercial;
    }

    /**
     * addressNumber is kept as text, so leading zeros or letters survive unchanged.
     */
    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }
}
