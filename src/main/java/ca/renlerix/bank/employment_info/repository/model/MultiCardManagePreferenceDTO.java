package ca.renlerix.bank.employment_info.repository.model;

/** One card row of the multi-card e-mail preferences list: its reference, its label and whether it is ticked. */
public final class MultiCardManagePreferenceDTO {
    private final String cardTransientReference;
    private final String cardNumber;
    private boolean selectedCard;

    public MultiCardManagePreferenceDTO(String cardTransientReference, String cardNumber, boolean selectedCard) {
        this.cardTransientReference = cardTransientReference;
        this.cardNumber = cardNumber;
        this.selectedCard = selectedCard;
    }

    public String getCardTransientReference() {
        return cardTransientReference;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public boolean isSelectedCard() {
        return selectedCard;
    }

    public void setSelectedCard(boolean selectedCard) {
        this.selectedCard = selectedCard;
    }
}
