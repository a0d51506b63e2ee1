package app.statement.dto;

/** One statement in the statement history: its date, yyyy-MM-dd. */
public final class HistoryItem {
    public String statementDate;
}
