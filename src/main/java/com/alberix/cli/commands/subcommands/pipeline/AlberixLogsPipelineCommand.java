/*
 * Fetches the console output of one pipeline run by id and run count, formats it as pretty JSON
 * and logs it. With -o, it writes the text into the workspace and logs the writer's result
 * instead. A missing id prints usage.
 */
package com.alberix.cli.commands.subcommands.pipeline;

import com.alberix.cli.config.IServiceFactory;
import com.alberix.cli.models.ConsoleOutput;
import com.alberix.cli.utils.CommandLineUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Option;
import picocli.CommandLine.Spec;

@Command(name = "pipeline", mixinStandardHelpOptions = true, description = "Helps to see Pipline Logs by ID")
@Component
public class AlberixLogsPipelineCommand implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AlberixLogsPipelineCommand.class);

	@Spec
	private CommandSpec spec;
	
	@Autowired
	private IServiceFactory factory;

	@Option(names = {"-p", "--pipeline-id"}, paramLabel = "<pipelineId>", description = "Pipeline Id for Logs", defaultValue = "")
	private String pipelineId;

	/**
	 * Defaults to 0 when -c is omitted, and the value is passed unchanged to getPipelineLogs.
	 */
	@Option(names = { "-c", "--run-count" }, paramLabel = "<runCount>", description = "Pipeline run count", defaultValue = "0")
	private Long runCount;

	@Option(names = { "-o", "--out" }, paramLabel = "<fileName>", description = "File name to export pipeline logs into workspace", defaultValue = "")
	private String fileName;

	public void run() {

		// The option's empty default makes this check catch an omitted -p before any service call.
		if (!pipelineId.isEmpty()) {
			List<ConsoleOutput> consoleLog = factory.getPipelineService().getPipelineLogs(pipelineId, runCount);
			String consoleLogResponse = CommandLineUtils.prettyPrintList(factory.gson().toJson(consoleLog));

			if (!fileName.isEmpty()) {
				// The formatted log text is written to the file, and the writer's return value,
				// serialized with Gson, replaces that text in the output.
				consoleLogResponse = CommandLineUtils.prettyPrint(
						factory.gson().toJson(CommandLineUtils.writeFileInWorkspace(fileName, consoleLogResponse)));
			}
			log.info(consoleLogResponse);
		}
		else {
			spec.commandLine().execute("-h");
		}
	}
}
