/*
 * Converts one card DTO from the profile response into a BankCardInfo, copying eight fields one to
 * one in constructor order with no defaults or checks. BankModelMapper applies it to every
 * registered card.
 */
package app.bank.repository;

import app.network.dto.CardAccountDto;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import java.util.function.Function;

public final class BankCardInfoMapper implements Function<CardAccountDto, BankCardInfo> {

    @Override
    public final BankCardInfo apply(CardAccountDto input) {
        return new BankCardInfo(
                input.state,
                input.accountRelationship,
                input.maskedCardNumber,
                input.productCode,
                input.transientReference,
                input.isDefault,
                input.cardType,
                input.loyaltyNumber
        );
    }
}
