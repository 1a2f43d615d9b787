/*
 * Gets the summary of one pipeline by id from the pipeline service, formats it and logs it. With
 * -o, it writes the formatted summary into a workspace file and logs the writer's result instead.
 * Without an id, it prints its usage.
 */
package com.alberix.cli.commands.subcommands.pipeline;

import com.alberix.cli.config.IServiceFactory;
import com.alberix.cli.utils.CommandLineUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Option;
import picocli.CommandLine.Spec;

@Command(name = "pipeline", mixinStandardHelpOptions = true, description = "Helps to see pipeline Summary by ID")
@Component
public class AlberixSummaryPipelineCommand implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AlberixSummaryPipelineCommand.class);

	@Spec
	private CommandSpec spec;
	
	@Autowired
	private IServiceFactory factory;

	@Option(names = {"-p", "--pipeline-id"}, paramLabel = "<pipelineId>", description = "Pipeline Id for Summary", defaultValue = "")
	private String pipelineId;

	/**
	 * Empty by default, which means the summary is only logged.
	 */
	@Option(names = { "-o", "--out" }, paramLabel = "<fileName>", description = "File name to export pipeline summary into workspace", defaultValue = "")
	private String fileName;

	public void run() {

		if (!pipelineId.isEmpty()) {
			// The summary is formatted before any export, so a file written below receives the
			// pretty-printed text.
			String summaryPipelineResponse = CommandLineUtils
					.prettyPrint(factory.getPipelineService().getPipelineSummary(pipelineId));

			if (!fileName.isEmpty()) {
				// The log then shows the Gson form of writeFileInWorkspace's return value,
				// formatted again, in place of the summary.
				summaryPipelineResponse = CommandLineUtils.prettyPrint(factory.gson()
						.toJson(CommandLineUtils.writeFileInWorkspace(fileName, summaryPipelineResponse)));
			}
			log.info(summaryPipelineResponse);
		}
		else {
			spec.commandLine().execute("-h");
		}
	}
}
