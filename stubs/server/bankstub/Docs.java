// Stands in for the bank's document services: FEBRABAN boleto codes (bar code, digitable line, check
// digits, due-date factor) and the PDF payment receipt.
package bankstub;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class Docs {
    private Docs() {}

    static final LocalDate BASE = LocalDate.of(1997, 10, 7), RESET = LocalDate.of(2025, 2, 22);

    static int mod10(String s) {
        int sum = 0, w = 2;
        for (int i = s.length() - 1; i >= 0; i--, w = 3 - w) {
            int p = (s.charAt(i) - '0') * w;
            sum += p / 10 + p % 10;
        }
        return (10 - sum % 10) % 10;
    }

    static int mod11(String s) {
        int sum = 0, w = 2;
        for (int i = s.length() - 1; i >= 0; i--, w = w == 9 ? 2 : w + 1) sum += (s.charAt(i) - '0') * w;
        int r = 11 - sum % 11;
        return r == 0 || r == 10 || r == 11 ? 1 : r;
    }

    static String factor(LocalDate due) {
        long d = ChronoUnit.DAYS.between(BASE, due);
        return String.format("%04d", d >= 10000 ? d - 9000 : d);
    }

    /** The due date of a factor: whichever of the two factor eras lands nearer to today. */
    static LocalDate dueOf(int f) {
        LocalDate a = BASE.plusDays(f), b = RESET.plusDays(f - 1000L), t = LocalDate.now();
        return Math.abs(ChronoUnit.DAYS.between(t, a)) <= Math.abs(ChronoUnit.DAYS.between(t, b)) ? a : b;
    }

    static String barcode(String bank, LocalDate due, BigDecimal value, String free25) {
        String v = String.format("%010d", value.movePointRight(2).longValueExact());
        String s = bank + "9" + factor(due) + v + free25;
        return s.substring(0, 4) + mod11(s) + s.substring(4);
    }

    static String line(String b) {
        String f1 = b.substring(0, 4) + b.substring(19, 24), f2 = b.substring(24, 34), f3 = b.substring(34, 44);
        return f1 + mod10(f1) + f2 + mod10(f2) + f3 + mod10(f3) + b.charAt(4) + b.substring(5, 19);
    }

    /** 44-digit bar code from a bar code, a 47-digit boleto line or a 48-digit collection line; null if none. */
    static String toBarcode(String code) {
        String d = code == null ? "" : code.replaceAll("\\D", "");
        if (d.length() == 44) return d;
        // The typed line's field check digits are dropped here without being checked.
        if (d.length() == 47) return d.substring(0, 4) + d.substring(32) + d.substring(4, 9) + d.substring(10, 20) + d.substring(21, 31);
        if (d.length() == 48 && d.charAt(0) == '8')
            return d.substring(0, 11) + d.substring(12, 23) + d.substring(24, 35) + d.substring(36, 47);
        return null;
    }

    static boolean collection(String b) { return b.charAt(0) == '8'; }

    static boolean valid(String b) {
        if (b == null) return false;
        // Collection codes pass without their general check digit being checked, although FEBRABAN
        // sets one by mod 10 or mod 11, chosen by the third digit.
        if (collection(b)) return true;
        return mod11(b.substring(0, 4) + b.substring(5)) == b.charAt(4) - '0';
    }

    static BigDecimal value(String b) {
        return new BigDecimal(collection(b) ? b.substring(4, 15) : b.substring(9, 19)).movePointLeft(2);
    }

    static LocalDate due(String b) {
        int f = collection(b) ? 0 : Integer.parseInt(b.substring(5, 9));
        return f == 0 ? null : dueOf(f);
    }

    /** A one-page PDF with the given text lines. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td");
        for (String l : lines) text.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        text.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> at = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            at.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) out.append(String.format("%010d 00000 n \n", a));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
