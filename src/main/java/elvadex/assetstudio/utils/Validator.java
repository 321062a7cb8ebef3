package elvadex.assetstudio.utils;

/**
 * How far a conversion went: OK, a WARNING about parts that were skipped, or an ERROR.
 */
public class Validator {

    public enum Severity {
        OK, WARNING, ERROR
    }

    public static class Result {
        private final Severity severity;
        private final String detailedMessage;

        public Result(Severity severity, String detailedMessage) {
            this.severity = severity;
            this.detailedMessage = detailedMessage;
        }

        public Severity getSeverity() {
            return severity;
        }

        public String getDetailedMessage() {
            return detailedMessage;
        }
    }
}
