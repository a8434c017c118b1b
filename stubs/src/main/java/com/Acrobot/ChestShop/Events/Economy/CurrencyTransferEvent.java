// Stand-in for ChestShop's CurrencyTransferEvent.
package com.Acrobot.ChestShop.Events.Economy;

import com.Acrobot.ChestShop.Events.*;
import java.math.*;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;

public class CurrencyTransferEvent implements Event {
    public enum Direction { PARTNER, INITIATOR }

    private final Player initiator;
    private final UUID partner;
    private final BigDecimal amountSent;
    private final BigDecimal amountReceived;
    private final Direction direction;
    private final TransactionEvent transactionEvent;
    private boolean handled;

    public CurrencyTransferEvent(Player initiator, UUID partner, BigDecimal amountSent, BigDecimal amountReceived, Direction direction, TransactionEvent transactionEvent) {
        this.initiator = initiator;
        this.partner = partner;
        this.amountSent = amountSent;
        this.amountReceived = amountReceived;
        this.direction = direction;
        this.transactionEvent = transactionEvent;
    }

    public Player getInitiator() { return initiator; }

    public UUID getPartner() { return partner; }

    public BigDecimal getAmountSent() { return amountSent; }

    public BigDecimal getAmountReceived() { return amountReceived; }

    public Direction getDirection() { return direction; }

    public TransactionEvent getTransactionEvent() { return transactionEvent; }

    public boolean isHandled() { return handled; }

    public void setHandled(boolean handled) { this.handled = handled; }
}
