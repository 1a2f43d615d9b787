/*
 * Starts one pipeline by id through the pipeline service and logs the response after prettyPrint
 * formatting. With no id, it prints its usage.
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

@Command(name = "pipeline", mixinStandardHelpOptions = true, description = "Helps to run pipeline by ID")
@Component
public class AlberixRunPipelineCommand implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AlberixRunPipelineCommand.class);

	@Spec
	private CommandSpec spec;
	
	@Autowired
	private IServiceFactory factory;

	/**
	 * The empty-string default means an omitted -p reaches run as empty rather than null.
	 */
	@Option(names = {"-p", "--pipeline-id"}, paramLabel = "<pipelineId>", description = "Pipeline id to run", defaultValue = "")
	private String pipelineId;

	public void run() {

		if (!pipelineId.isEmpty()) {
			String runPipelineResponse = factory.getPipelineService().runPipeline(pipelineId);
			// The service returns a string, and prettyPrint formats it before it is logged.
			log.info(CommandLineUtils.prettyPrint(runPipelineResponse));
		}
		else {
			spec.commandLine().execute("-h");
		}
	}
}
