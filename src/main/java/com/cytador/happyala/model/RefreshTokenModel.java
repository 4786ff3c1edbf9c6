/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.cytador.happyala.model;

public class RefreshTokenModel {
}
