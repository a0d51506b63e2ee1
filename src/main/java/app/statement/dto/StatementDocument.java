package app.statement.dto;

/** One statement document as the gateway sends it: data holds the PDF in the given encoding. */
public final class StatementDocument {
    public String statementDate;
    public String documentKey;
    public String encoding;
    public String data;
}
