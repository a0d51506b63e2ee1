package app.statement.dto;

import java.util.List;

/** The body of mobile/v1/account/retrieveStatementHistory, read with Gson. */
public final class StatementHistoryResponse {
    public History statementHistoryResponse;

    /** The statements of the requested date window. */
    public static final class History {
        public List<HistoryItem> historyItems;
    }
}
