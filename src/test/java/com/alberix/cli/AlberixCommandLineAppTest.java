/*
 * End-to-end tests that run each command through the application and read its exit code and
 * printed output. A RestTemplate mock stands in for the node service, and the user's home is moved
 * to a temporary folder. Each test starts from a config holding token "tok" and that folder as
 * workspace. Standard input is swapped to script interactive answers. Table rows check each
 * command's request and its printed answer, and single tests cover configuration, missing config
 * and file export.
 */
package com.alberix.cli;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.annotation.DirtiesContext.MethodMode;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.util.FileSystemUtils;
import org.springframework.web.client.RestTemplate;

/**
 * Runs each command through the application as main joins it, with the node service replaced by a
 * mock bound to the RestTemplate bean and the user's home in a temporary folder.
 */
@SpringBootTest(properties = "node.service.baseurl=http://localhost:3000")
@ExtendWith(OutputCaptureExtension.class)
class AlberixCommandLineAppTest {

	/**
	 * The base URL from the test properties plus "/api/v1"; requests are matched on the full URL.
	 */
	private static final String BASE = "http://localhost:3000/api/v1";

	@Autowired
	private AlberixCommandLineApp app;

	@Autowired
	private RestTemplate restTemplate;

	@TempDir
	private Path home;

	private MockRestServiceServer service;
	private String userHome;
	private InputStream stdin;

	@BeforeEach
	void setUp() throws Exception {
		// user.home and System.in are JVM-wide, so both are saved here and restored in tearDown
		// before the next test.
		userHome = System.getProperty("user.home");
		stdin = System.in;
		System.setProperty("user.home", home.toString());
		// Token "tok" is what every expectation checks in the Bearer header, and the workspace is
		// the temp folder, so exported files land where tests can read them.
		writeConfig("access_token=tok\nworkspace=" + home + "\n");
		// A fresh mock per test; once bound, any request without a matching expectation fails when
		// sent.
		service = MockRestServiceServer.bindTo(restTemplate).build();
	}

	@AfterEach
	void tearDown() {
		System.setProperty("user.home", userHome);
		System.setIn(stdin);
		// Fails the test if a declared request was never sent, e.g. when a command stops before
		// calling the service.
		service.verify();
	}

	private void writeConfig(String content) throws Exception {
		Files.createDirectories(home.resolve(".alberix"));
		Files.writeString(home.resolve(".alberix/config"), content);
	}

	private int run(String... args) {
		// The exit code is read from the app after run, not from a process exit, so the JVM keeps
		// running.
		app.run(args);
		return app.getExitCode();
	}

	private void expect(HttpMethod httpMethod, String path, String requestJson, String responseJson) {
		var request = service.expect(requestTo(BASE + path)).andExpect(method(httpMethod))
				.andExpect(header("Authorization", "Bearer tok"));
		// GET rows pass no body, so only URL, method and header are checked.
		if (requestJson != null) {
			// Strict mode rejects extra fields, so the command must send exactly these keys.
			request = request.andExpect(content().json(requestJson, true));
		}
		request.andRespond(withSuccess(responseJson, MediaType.APPLICATION_JSON));
	}

	/**
	 * Columns: command line, HTTP method, path, expected body (empty becomes null), mocked reply,
	 * text expected in stdout. For example, "status pipeline -p p1 -c 2" must POST
	 * {"pipelineId":"p1","runCount":2}. Most replies are printed re-indented, as "name": "Build";
	 * delete prints "status " before the compact body.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"get pipelines|GET|/pipeline/pipelines||[{\"pipeline_id\":\"p1\",\"name\":\"Build\",\"status\":\"Idle\",\"run_count\":0}]|\"name\": \"Build\"",
			"get tools|GET|/registry/tools||[{\"tool_identifier\":\"git\",\"name\":\"Git\"}]|\"tool_identifier\": \"git\"",
			"run pipeline -p p1|POST|/pipeline/run|{\"pipelineId\":\"p1\"}|{\"run_count\":1,\"status\":\"Running\"}|\"status\": \"Running\"",
			"status pipeline -p p1 -c 2|POST|/pipeline/status|{\"pipelineId\":\"p1\",\"runCount\":2}|{\"run_count\":2,\"status\":\"Stopped\"}|\"run_count\": 2",
			"stop pipeline -p p1|POST|/pipeline/stop|{\"pipelineId\":\"p1\"}|{\"run_count\":1,\"status\":\"Stopped\"}|\"status\": \"Stopped\"",
			"reset pipeline -p p1|POST|/pipeline/reset|{\"pipelineId\":\"p1\"}|{\"run_count\":0,\"status\":\"Idle\"}|\"status\": \"Idle\"",
			"summary pipeline -p p1|POST|/pipeline/summary|{\"pipelineId\":\"p1\"}|{\"name\":\"Build\",\"tools\":[\"git\"]}|\"git\"",
			"summary tool -t git|POST|/registry/summary|{\"toolId\":\"git\"}|{\"tool_identifier\":\"git\",\"pipelines\":[\"p1\"]}|\"p1\"",
			"logs pipeline -p p1 -c 1|POST|/pipeline/logs|{\"pipelineId\":\"p1\",\"runCount\":1,\"type\":\"console output\"}|[{\"tool_identifier\":\"git\",\"action\":\"run\",\"run_count\":1}]|\"action\": \"run\"",
			"delete pipeline -p p1|POST|/pipeline/delete|{\"pipelineId\":\"p1\"}|{\"pipeline_id\":\"p1\",\"status\":\"Deleted\"}|status {\"pipeline_id\":\"p1\",\"status\":\"Deleted\"}",
	})
	void commandCallsServiceAndPrintsAnswer(String command, HttpMethod httpMethod, String path, String requestJson,
			String responseJson, String printed, CapturedOutput output) {
		expect(httpMethod, path, requestJson, responseJson);
		// Splitting on single spaces means no argument in a row can hold a space.
		assertThat(run(command.split(" "))).isZero();
		assertThat(output.getOut()).contains(printed);
	}

	@Test
	void configureStoresAnswersAndKeepsShownValuesOnBlankAnswers(CapturedOutput output) throws Exception {
		// Removing the config makes the prompts show the current directory as the default
		// workspace.
		FileSystemUtils.deleteRecursively(home.resolve(".alberix"));
		String currentDir = System.getProperty("user.dir");
		// A new token, then a blank line that accepts the shown workspace.
		System.setIn(new ByteArrayInputStream("newtoken\n\n".getBytes()));
		assertThat(run("configure")).isZero();
		assertThat(output.getOut()).contains("(" + currentDir + ")", "The Alberix Config was set Successfully");
		assertThat(Files.readString(home.resolve(".alberix/config")))
				.isEqualTo("access_token=newtoken\nworkspace=" + currentDir + "\n");

		// Both answers blank: the stored values stay, and the token is shown masked with only its
		// first and last characters.
		System.setIn(new ByteArrayInputStream("\n\n".getBytes()));
		assertThat(run("configure")).isZero();
		assertThat(output.getOut()).contains("(n*********n)");
		assertThat(Files.readString(home.resolve(".alberix/config")))
				.isEqualTo("access_token=newtoken\nworkspace=" + currentDir + "\n");
	}

	@Test
	@DirtiesContext(methodMode = MethodMode.AFTER_METHOD) // the command bean keeps the given option values
	void configureTakesOptionsWithoutPrompting(CapturedOutput output) throws Exception {
		// Empty input, so any prompt would find no answer; the test also asserts no "Enter" text
		// appears.
		System.setIn(new ByteArrayInputStream(new byte[0]));
		assertThat(run("configure", "-t", "given==", "-w", "/data/yaml")).isZero();
		assertThat(output.getOut()).doesNotContain("Enter");
		assertThat(Files.readString(home.resolve(".alberix/config"))).isEqualTo("access_token=given==\nworkspace=/data/yaml\n");
	}

	@Test
	void configValuesKeepEqualsSignsAndMissingWorkspaceIsNamed(CapturedOutput output) throws Exception {
		// The config has no workspace, and its token ends in "==", which must reach the header
		// whole.
		writeConfig("access_token=tok==\n");
		service.expect(requestTo(BASE + "/pipeline/pipelines")).andExpect(header("Authorization", "Bearer tok=="))
				.andRespond(withSuccess("[]", MediaType.APPLICATION_JSON));
		// The request is still sent and answered; only the export step fails, with a non-zero
		// exit.
		assertThat(run("get", "pipelines", "-o", "pipelines.json")).isNotZero();
		assertThat(output.getErr()).contains("Workspace property is missing in the config file");
	}

	@Test
	void unconfiguredOrIncompleteCommandSendsNoRequest(CapturedOutput output) throws Exception {
		// Without -p the command prints its usage and exits zero; no expectation is set, so a
		// request would fail.
		assertThat(run("stop", "pipeline")).isZero();
		assertThat(output.getOut()).contains("Usage: alberix stop pipeline");

		Files.delete(home.resolve(".alberix/config"));
		// With no config file the command fails before any request and names the configure command
		// on stderr.
		assertThat(run("get", "pipelines")).isNotZero();
		assertThat(output.getErr()).contains("Alberix Config is not set Properly. Please compelete 'alberix configure'");
	}

	@Test
	void exportWritesFileIntoWorkspace(CapturedOutput output) throws Exception {
		expect(HttpMethod.GET, "/pipeline/pipelines", null, "[{\"pipeline_id\":\"p1\"}]");
		// With -o the answer is written into the workspace and a Success status is printed.
		assertThat(run("get", "pipelines", "-o", "pipelines.json")).isZero();
		assertThat(output.getOut()).contains("\"status\": \"Success\"", "exported to file pipelines.json");
		assertThat(Files.readString(home.resolve("pipelines.json"))).contains("\"pipeline_id\": \"p1\"");
	}
}
