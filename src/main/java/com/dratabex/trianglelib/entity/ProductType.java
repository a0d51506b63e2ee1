/*
 * String constants for product codes, split into loyalty codes and payment codes; each value
 * equals its constant name except OTHER_CRIMASON, whose string is "OTHERCRIMASON".
 */
package com.dratabex.trianglelib.entity;

public class ProductType {

    public interface LoyaltyProductType {

        String CTMOTC = "CTMOTC";
        String ECTM = "ECTM";
        String CTMA = "CTMA";
    }

    public interface PaymentProductType {
        String OML = "OML";
        String OMY = "OMY";
        String OMP = "OMP";
        String OMJ = "OMJ";
        String OMR = "OMR";
        String OMG = "OMG";
        String OMX = "OMX";
        String OMZ = "OMZ";
        String OMC = "OMC";
        String OTHER_CRIMASON = "OTHERCRIMASON";
        String OTHER = "OTHER";
    }
}
