// The project's small stand-in for its own server (not the real server's code): the question pack
// download, built from the seed files of its data folder (data/pack).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * /resource/{productType}.zip → the question pack, a zip file built at request time from
 * data/pack: KUAIJICONGYE.db (table DataBaseTest written from questions.txt, its text columns
 * hex-encoded UTF-8, the pack's data format), ChapterInfo.xml, version.txt and assets/.
 */
public class PackRouter implements Router {

    private static final String PACK_DB_NAME = "KUAIJICONGYE.db";
    private static final String[] COLUMNS = {"QuestionId", "SubQuestionId", "ChartperId", "MainTestItem",
            "DataBaseType", "TestID", "QuestionType", "QuestionAnswer", "PreTestSubject", "CommonTestSubject",
            "TestSubject", "AnswerA", "AnswerB", "AnswerC", "AnswerD", "AnswerE", "Analysis", "MyTestAnswer",
            "MyPraticeAnswer", "FavoriteFlag", "WrongSetFlag", "populateFavorite", "populateWrongSet", "MyAnswer",
            "MyNote", "MyNoteFlag", "DoFlag", "LastTime"};
    private static final List<String> INTEGER_COLUMNS = Arrays.asList("QuestionId", "SubQuestionId", "ChartperId",
            "MainTestItem", "DataBaseType", "TestID");
    private static final List<String> HEX_COLUMNS = Arrays.asList("CommonTestSubject", "TestSubject", "AnswerA",
            "AnswerB", "AnswerC", "AnswerD", "AnswerE", "Analysis");

    private final ServerState state;

    PackRouter(ServerState state) {
        this.state = state;
    }

    @Override
    public Reply route(HttpCall call) {
        String[] s = call.segments();
        if (s.length != 2 || !s[0].equals("resource") || !s[1].endsWith(".zip")) {
            return null;
        }
        String productType = HttpCall.stripSuffix(s[1], ".zip");
        File packDir = new File(state.seed.dir, "pack");
        if (!productType.equals(state.seed.productType()) || !packDir.isDirectory()) {
            return Reply.notFound("pack " + productType);
        }
        try {
            return Reply.bytes(200, "application/zip", buildZip(packDir));
        } catch (IOException e) {
            throw new IllegalStateException("pack not built", e);
        } catch (SQLException e) {
            throw new IllegalStateException("pack database not written", e);
        }
    }

    private static byte[] buildZip(File packDir) throws IOException, SQLException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes, StandardCharsets.UTF_8);
        File db = File.createTempFile("standin-pack", ".db");
        try {
            db.delete();
            writeDatabase(new File(packDir, "questions.txt"), db);
            addFile(zip, PACK_DB_NAME, db);
        } finally {
            db.delete();
        }
        File[] files = packDir.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            if (!file.getName().equals("questions.txt")) {
                addTree(zip, file.getName(), file);
            }
        }
        zip.close();
        return bytes.toByteArray();
    }

    private static void addTree(ZipOutputStream zip, String name, File file) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            Arrays.sort(children);
            for (File child : children) {
                addTree(zip, name + "/" + child.getName(), child);
            }
        } else {
            addFile(zip, name, file);
        }
    }

    private static void addFile(ZipOutputStream zip, String name, File file) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(Files.readAllBytes(file.toPath()));
        zip.closeEntry();
    }

    /** Writes the questions file's rows into table DataBaseTest of a new SQLite file. */
    private static void writeDatabase(File questions, File db) throws IOException, SQLException {
        StringBuilder create = new StringBuilder("create table DataBaseTest (");
        StringBuilder insert = new StringBuilder("insert into DataBaseTest values (");
        for (int i = 0; i < COLUMNS.length; i++) {
            create.append(i == 0 ? "" : ", ").append(COLUMNS[i])
                    .append(INTEGER_COLUMNS.contains(COLUMNS[i]) ? " integer" : " text");
            insert.append(i == 0 ? "?" : ", ?");
        }
        Connection connection = new org.sqlite.JDBC().connect("jdbc:sqlite:" + db.getAbsolutePath(), new Properties());
        try {
            connection.setAutoCommit(false);
            Statement statement = connection.createStatement();
            statement.execute(create.append(")").toString());
            statement.close();
            PreparedStatement row = connection.prepareStatement(insert.append(")").toString());
            Map<String, Integer> perChapter = new HashMap<String, Integer>();
            for (Map<String, String> question : readQuestions(questions)) {
                String chapter = question.get("ChartperId");
                Integer count = perChapter.get(chapter);
                perChapter.put(chapter, count == null ? 1 : count + 1);
                question.put("DataBaseType", chapter);
                question.put("TestID", String.valueOf(perChapter.get(chapter)));
                for (int i = 0; i < COLUMNS.length; i++) {
                    String value = question.get(COLUMNS[i]);
                    if (INTEGER_COLUMNS.contains(COLUMNS[i])) {
                        row.setLong(i + 1, value == null || value.length() == 0 ? 0 : Long.parseLong(value));
                    } else if (HEX_COLUMNS.contains(COLUMNS[i])) {
                        row.setString(i + 1, hex(value == null ? "" : value));
                    } else if (COLUMNS[i].equals("MyTestAnswer") || COLUMNS[i].equals("MyPraticeAnswer")) {
                        row.setString(i + 1, "N");
                    } else if (COLUMNS[i].endsWith("Flag") || COLUMNS[i].startsWith("populate")) {
                        row.setString(i + 1, "0");
                    } else {
                        row.setString(i + 1, value == null ? "" : value);
                    }
                }
                row.executeUpdate();
            }
            row.close();
            connection.commit();
        } finally {
            connection.close();
        }
    }

    /** The lines of the questions file as maps of its header's column names ("#" lines skipped). */
    private static List<Map<String, String>> readQuestions(File file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        String[] header = null;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\\|", -1);
            if (header == null) {
                header = fields;
                continue;
            }
            Map<String, String> row = new HashMap<String, String>();
            for (int i = 0; i < header.length && i < fields.length; i++) {
                row.put(header[i].trim(), fields[i].trim());
            }
            rows.add(row);
        }
        return rows;
    }

    /** The UTF-8 bytes of text as upper-case hex digits, two a byte. */
    private static String hex(String text) {
        StringBuilder out = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            out.append(String.format("%02X", b & 0xff));
        }
        return out.toString();
    }
}
